// Stand-in for AppLovin MAX's MaxError: why a load or a show failed.
package com.applovin.mediation;

/**
 * No getCode or getMessage in this stub, unlike MAX's MaxError.
 */
public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "MaxError: " + message;
    }
}
