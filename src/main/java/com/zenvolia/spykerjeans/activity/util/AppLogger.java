/*
 * Thin static wrapper over a java.util.logging Logger named "spyker". Both err overloads log at
 * INFO level with the exception attached, and the one-argument form logs an empty message.
 */
package com.zenvolia.spykerjeans.activity.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AppLogger {
    private static Logger logger = Logger.getLogger("spyker");

    public static void info(String message){
        logger.info(message);
    }

    public static void err(String message, Exception ex){
        logger.log(Level.INFO, message,ex);
    }

    public static void err(Exception ex){
        logger.log(Level.INFO, "", ex);
    }
}
