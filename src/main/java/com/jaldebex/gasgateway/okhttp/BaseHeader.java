/*
 * Empty type with no fields or methods of its own.
 */
package com.jaldebex.gasgateway.okhttp;

public class BaseHeader {
}
