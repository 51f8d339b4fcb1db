/*
 * Holds the integer ids that name each data-binding variable, shared by every generated binding in
 * the app.
 */
package com.valdano.simulator;

/**
 * Ids of the binding variables, passed to notifyPropertyChanged and setVariable. Each id is the one
 * that the setters of the bindings already pass for that variable, where they agree.
 */
public class BR {
    /**
     * Id 0 names no variable: notifyPropertyChanged(_all) reports that every property changed, so
     * all binding expressions re-evaluate.
     */
    public static final int _all = 0;
    /**
     * Ids must stay distinct, since setVariable and change notifications pick a variable by its id
     * alone.
     */
    public static final int backgroundColor = 1;
    public static final int templateListener = 2;
    public static final int amountInfo = 3;
    public static final int buttonEnabled = 4;
    public static final int isSuccess = 5;
    public static final int args = 6;
    public static final int templateSelection = 7;
    public static final int linkState = 8;
    public static final int redirectTarget = 9;
    public static final int callback = 10;
    public static final int handler = 11;
    public static final int item = 12;
    public static final int template = 13;
    public static final int isExpanded = 14;
    public static final int templateCallback = 15;
    public static final int listener = 16;
    public static final int mandateArgs = 17;
    public static final int subtitle = 18;
    public static final int viewModel = 19;
    public static final int mandateModel = 20;
    public static final int requestActions = 21;
    public static final int verifiedRequest = 22;
}
