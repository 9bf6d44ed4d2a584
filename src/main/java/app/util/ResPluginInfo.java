/*
 * Holds the package name constant of a resource plugin.
 */
package app.util;

/**
 * 負責資源插件問題
 */
public class ResPluginInfo {
    public static final String PACKAGE_NAME = "com.cloudinject.resplugin";
}
