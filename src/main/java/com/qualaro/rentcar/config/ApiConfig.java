/*
 * Holds mutable static network settings: a 10,000 ms request timeout and the API base URL.
 */
package com.qualaro.rentcar.config;

public class ApiConfig {

    public static int TIMEOUT_MS = 10 * 1000;

    public static String BASE_URL = "https://customer.api.example/";
}
