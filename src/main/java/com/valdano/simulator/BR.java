package com.valdano.simulator;

/**
 * Ids of the binding variables, passed to notifyPropertyChanged and setVariable.
 */
public class BR {
    public static final int _all = 0;
    public static final int amountInfo = 1;
    public static final int args = 2;
    public static final int backgroundColor = 3;
    public static final int buttonEnabled = 4;
    public static final int callback = 5;
    public static final int handler = 6;
    public static final int hasBankAccounts = 7;
    public static final int item = 8;
    public static final int linkState = 9;
    public static final int listener = 10;
    public static final int mandateArgs = 11;
    public static final int mandateModel = 12;
    public static final int redirectTarget = 13;
    public static final int requestActions = 14;
    public static final int showDefaultFlow = 15;
    public static final int subtitle = 16;
    public static final int template = 17;
    public static final int templateCallback = 18;
    public static final int templateListener = 19;
    public static final int templateSelection = 20;
    public static final int verifiedRequest = 21;
    public static final int viewModel = 22;
}
