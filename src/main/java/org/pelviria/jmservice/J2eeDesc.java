package org.pelviria.jmservice;

import org.pelviria.service.Desc;

/**
 * 描述
 * 
 *
 */
public interface J2eeDesc extends Desc{
}
