/*
 * Source backed by a File that can be replaced later; toString gives the file's path, or the
 * inherited text when the file is null.
 */
package org.pelviria.jmservice;

import java.io.File;

import org.pelviria.service.Source;

public class J2eeSource extends Source {
	
	private File sourceFile;
	
	public J2eeSource(File sourceFile){
		this.sourceFile=sourceFile;
	}
	
	public File getSourceFile() {
		return sourceFile;
	}

	public void setSourceFile(File sourceFile) {
		this.sourceFile = sourceFile;
	}

	public String toString(){
		if(this.sourceFile!=null){
			return this.sourceFile.toString();
		}else{
			return super.toString();
		}
	}
}
