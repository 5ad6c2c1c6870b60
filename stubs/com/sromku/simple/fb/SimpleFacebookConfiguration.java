// Stand-in for the Simple Facebook library's configuration (sign-in is not rebuilt here): it only
// holds what VPFAplication sets.
package com.sromku.simple.fb;

import com.facebook.login.DefaultAudience;

public class SimpleFacebookConfiguration {
    String appId;
    String namespace;
    Permission[] permissions;
    DefaultAudience defaultAudience;
    boolean askForAllPermissionsAtOnce;

    public static class Builder {
        private final SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration();

        public Builder setAppId(String appId) {
            configuration.appId = appId;
            return this;
        }

        public Builder setNamespace(String namespace) {
            configuration.namespace = namespace;
            return this;
        }

        public Builder setPermissions(Permission[] permissions) {
            configuration.permissions = permissions;
            return this;
        }

        public Builder setDefaultAudience(DefaultAudience defaultAudience) {
            configuration.defaultAudience = defaultAudience;
            return this;
        }

        public Builder setAskForAllPermissionsAtOnce(boolean askForAllPermissionsAtOnce) {
            configuration.askForAllPermissionsAtOnce = askForAllPermissionsAtOnce;
            return this;
        }

        public SimpleFacebookConfiguration build() {
            return configuration;
        }
    }
}
