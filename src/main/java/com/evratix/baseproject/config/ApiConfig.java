package com.evratix.baseproject.config;

/**
 * Server settings. The root URL is a setting: the system property "api.root" (the API stand-in's
 * address in tests and runs), else the address of the server on this machine.
 */
public class ApiConfig {
    public static String APP_DOMAIN = System.getProperty("api.root", "http://localhost:8080/");
}
