// Stands in for Amplify's PromptInteractionEvent: the answers the prompt records.
package com.github.stkent.amplify.tracking;

public enum PromptInteractionEvent { USER_GAVE_POSITIVE_FEEDBACK, USER_GAVE_CRITICAL_FEEDBACK, USER_DECLINED_FEEDBACK }
