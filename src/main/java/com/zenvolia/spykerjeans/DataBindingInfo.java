/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.zenvolia.spykerjeans;

public class DataBindingInfo {
}
