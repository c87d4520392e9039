/*
 * Chooses the API base URL and the policy, privacy and license page URLs once, when the class is
 * first initialized, according to the build type.
 */
package com.velbetix.openplayer.http.network.api;

import com.velbetix.openplayer.BuildConfig;

public class ApiConfig {

    private static final String RELEASE_API_URL = "https://api.teamstats.example/";
    private static final String DEMO_API_URL = "https://api-demo.teamstats.example/";
    private static final String STAGING_API_URL = "https://api-staging.teamstats.example/";

    private static final String STAGING_POLICY_URL = " https://staging.teamstats.example/app/policy/";
    private static final String RELEASE_POLICY_URL = "https://teamstats.example/app/policy/";

    private static final String STAGING_PRIVACY_URL = " https://staging.teamstats.example/app/privacy/";
    private static final String RELEASE_PRIVACY_URL = "https://teamstats.example/app/privacy/";

    private static final String STAGING_LICENSE_URL = " https://staging.teamstats.example/app/license/android/";
    private static final String RELEASE_LICENSE_URL = "https://teamstats.example/app/license/android/";

    /**
     * Public and not final, so the values set by the static block hold only until some other code
     * assigns these fields.
     */
    public static String apiBaseUrl = DEMO_API_URL;
    public static String policyUrl = STAGING_POLICY_URL;
    public static String privacyUrl = STAGING_PRIVACY_URL;
    public static String licenseUrl = STAGING_LICENSE_URL;

    static {
        // The default branch is written first but still runs only when no case matches. Debug and
        // staging builds get the staging addresses, release gets the release ones, and any other
        // build type gets the demo API with the staging pages.
        switch (BuildConfig.BUILD_TYPE) {
            default:
                apiBaseUrl = DEMO_API_URL;
                policyUrl = STAGING_POLICY_URL;
                privacyUrl = STAGING_PRIVACY_URL;
                licenseUrl = STAGING_LICENSE_URL;
                break;
            case "debug":
            case "staging":
                apiBaseUrl = STAGING_API_URL;
                policyUrl = STAGING_POLICY_URL;
                privacyUrl = STAGING_PRIVACY_URL;
                licenseUrl = STAGING_LICENSE_URL;
                break;
            case "release":
                apiBaseUrl = RELEASE_API_URL;
                policyUrl = RELEASE_POLICY_URL;
                privacyUrl = RELEASE_PRIVACY_URL;
                licenseUrl = RELEASE_LICENSE_URL;
                break;
        }
    }
}
