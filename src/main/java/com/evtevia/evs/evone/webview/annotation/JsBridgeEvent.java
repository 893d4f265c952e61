package com.evtevia.evs.evone.webview.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a BaseBridgeEvent subclass as the handler of one JS bridge API. BridgeEventManager does
 * not read it: each marked class needs its entry {bridgeApi: value, filePath: class name,
 * isPublic} in an assets file named Evone_JsBridge_*.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsBridgeEvent {

    /**
     * 约定的 bridge 名称
     */
    String value();

    /**
     * 为 true 时每个 EvoneWebView 创建时即注册该 bridge
     */
    boolean isPublic() default false;
}
