/*
 * Declares an empty public class, with no fields or methods.
 */
package com.jaldebex.gasgateway;

public class DataBindingInfo {
}
