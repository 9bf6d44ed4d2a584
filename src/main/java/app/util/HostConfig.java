/*
 * Holds four string constants naming host entries, a temporary and a jar variant among them.
 */
package app.util;

/**
 * 负责Host的信息
 */
public class HostConfig {
    public static final String TEMPORARY_HOST =  "temporaryHost";
    public static final String JAR_TEMPORARY_HOST = "jarTemporaryHost";
    public static final String HOST = "host";
    public static final String JAR_HOST = "jarHost";
}
