package com.evratix.baseproject.config;

/**
 * Money: the server counts it in fen, the screens show yuan.
 */
public class PayConfig {
    /** An amount of money in fen, in yuan. */
    public static double realCurrencyFen2Yuan(double fen) {
        return fen / 100;
    }
}
