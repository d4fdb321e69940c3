package com.zenvolia.spykerjeans.activity.util;

/**
 * Empty class with no members.
 */
public class GpsTracker  {

}
