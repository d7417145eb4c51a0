// Stands in for Amplify's PromptInteractionEvent (obfuscated name): the answers the prompt records.
package c.b.c.a.c;

public enum d_2 { USER_GAVE_POSITIVE_FEEDBACK, USER_GAVE_CRITICAL_FEEDBACK, USER_DECLINED_FEEDBACK }
