// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk.AdSlot): what an ad request asks for; only the view size is used.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    final float width;
    final float height;

    private AdSlot(Builder builder) {
        width = builder.width;
        height = builder.height;
    }

    public static class Builder {

        private float width;
        private float height;

        /**
         * Ignored here, as are deep link and ad count, while Pangle's slot keeps them for the
         * request.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
