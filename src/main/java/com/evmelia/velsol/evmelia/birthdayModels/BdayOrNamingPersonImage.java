package com.evmelia.velsol.evmelia.birthdayModels;

/**
 * Named by APIService or a response field; no screen reads its members yet.
 */
public class BdayOrNamingPersonImage {
}
