/* Stand-in for Zopim's visitor details (see com.zopim.android.sdk.api.ZopimChat). */
package com.zopim.android.sdk.model;

public class VisitorInfo {
    private String name;
    private String email;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public static class Builder {
        private final VisitorInfo info = new VisitorInfo();

        public Builder name(String name) {
            info.name = name;
            return this;
        }

        public Builder email(String email) {
            info.email = email;
            return this;
        }

        public VisitorInfo build() {
            return info;
        }
    }
}
