// Stand-in for the Simple Facebook library's entry point (sign-in is not rebuilt here): it keeps
// the configuration that VPFAplication sets.
package com.sromku.simple.fb;

public class SimpleFacebook {
    private static SimpleFacebookConfiguration sConfiguration;

    public static void setConfiguration(SimpleFacebookConfiguration configuration) {
        sConfiguration = configuration;
    }
}
