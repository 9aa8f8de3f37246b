// Stand-in for com.just.agentweb.DefaultWebClient: only the OpenOtherPageWays option type.
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays { ASK }
}
