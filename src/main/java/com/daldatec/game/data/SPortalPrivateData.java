package com.daldatec.game.data;

/**
 * A portal, thing class 4 of (4,0); the same fields as the public one.
 */
public class SPortalPrivateData extends SPortalPublicData {
}
