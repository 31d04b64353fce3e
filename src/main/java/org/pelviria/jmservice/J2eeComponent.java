package org.pelviria.jmservice;

import org.pelviria.service.Component;

/**
 * 服务组件.包括服务描述
 *
 */
public abstract class J2eeComponent implements Component {
	private J2eeComponentDesc desc;

	/**
	 * 返回服务描述
	 * 
	 * @return
	 */
	public J2eeComponentDesc getDesc() {
		return desc;
	}

	/**
	 * 设置服务描述
	 * 
	 * @param componentDesc
	 */
	public void setDesc(J2eeComponentDesc componentDesc) {
		this.desc = componentDesc;
	}

	/**
	 * 比较两个组件是否相等
	 * 
	 * @param obj
	 * @return
	 */
	public boolean equals(Object obj) {
		// Null never passes instanceof, so equals(null) is false.
		if (!(obj instanceof J2eeComponent))
			return false;

		// The same object is always equal to itself.
		if (obj == this)
			return true;

		J2eeComponent component = (J2eeComponent) obj;
		// With no desc on either side, two different components are unequal.
		if (component.getDesc() == null || this.getDesc() == null) {
			return false;
		}
		return this.getDesc().equals(component.getDesc());
	}

	/**
	 * 组件的散列值
	 * 
	 * @return
	 */
	public int hashCode() {
		// Without a desc this falls back to identity hash, which stays consistent with equals
		// holding only for the same object.
		if (this.getDesc() != null) {
			return this.getDesc().hashCode();
		} else {
			return super.hashCode();
		}
	}

	/**
	 * 输出组件描述
	 * 
	 * @return
	 */
	public String toString() {
		if (this.getDesc() != null) {
			return this.getDesc().toString();
		} else {
			return super.toString();
		}
	}

}
