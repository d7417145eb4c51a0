package com.elvonix.bip_app;

/**
 * Attribute arrays for obtainStyledAttributes, in the index order the views read (attrs.xml names
 * carry the index so that their ids stay ascending as the framework expects).
 */
public final class AppStyleables {
    public static final int[] MoodSelector = {
            R.attr.ms00ArcColor, R.attr.ms01StrokeWidth, R.attr.ms02TouchEnabled, R.attr.ms03SelectedIndex,
            R.attr.ms04Reserved, R.attr.ms05AngleOffset, R.attr.ms06RoundCaps, R.attr.ms07ShowHeader,
            R.attr.ms08StartOffset, R.attr.ms09SweepAngle, R.attr.ms10QuestionTextSize, R.attr.ms11HeaderTextSize,
            R.attr.ms12Knob, R.attr.ms13Reserved, R.attr.ms14TouchInside};
    public static final int[] BaseStackedProgressBar = {
            R.attr.spb0Background, R.attr.spb1Padding, R.attr.spb2Max, R.attr.spb3Radius, R.attr.spb4Reverse};
    public static final int[] StackedProgressBarWithIcon = {
            R.attr.spb0Background, R.attr.spb1Padding, R.attr.spb5Icon, R.attr.spb6IconBackground,
            R.attr.spb7IconInset, R.attr.spb8IconRadius};
    public static final int[] ToggleSegmentedGroupView = {
            R.attr.tsg0Margin, R.attr.tsg1CheckedTextColor, R.attr.tsg2CornerRadius, R.attr.tsg3TintColor,
            R.attr.tsg4UncheckedTintColor};

    private AppStyleables() {
    }
}
