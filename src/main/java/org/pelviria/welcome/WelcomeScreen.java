/*
 * A container service whose only effect is writing a fixed text banner to standard output when
 * init runs; startup and stop do nothing, so calling them before or after init changes no output.
 */
package org.pelviria.welcome;

import org.pelviria.jmservice.J2eeService;

public class WelcomeScreen extends J2eeService{
    
    /**
     * The field initializer fills the banner array before this empty body runs.
     */
    public WelcomeScreen(){
        //do nothing
    }
    
    /**
     * 初始化JMin 容器服务
     */
    public void init() {
        printBanner();
    }
    
    /**
     * 启动JMin 容器服务
     */
    public void startup() {
        //do nothing
    }
    
    /**
     * 停止JMin 容器服务
     */
    public void stop() {
    	//do nothing
    }
    
    private void printBanner(){
    	// The blank line sets the banner apart from whatever was printed before it.
    	System.out.println();
        // Entries are printed in array order, one per line, with no trimming.
        for (int i=0;i<bannerLines.length;i++) System.out.println(bannerLines[i]);
    }
    
    /**
     * The lines are not all the same length, so the right edge of the box is uneven.
     */
    private String[] bannerLines={
        "#############################################################",
        "                    Welcome to jmin server                    ",
        "                                                              ",
        "                                                              ",
        " Version:  0.1                                               ",
        " Author:   Alex Smith                                         ",
        " Date:     02/01/2007                                         ",
        "                                                              ",
        " Copyright jmin 2006, Inc. All Rights Reserved.                    ",
        "                                                              ",
        "##############################################################"  
    };

    
}
