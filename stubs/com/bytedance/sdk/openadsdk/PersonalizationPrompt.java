// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk.PersonalizationPrompt): the personalisation entry of a dislike dialog.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
