package com.daldatec.game.dangle;

/**
 * Login of the Dangle channel; the UC build never uses it.
 */
public class LoginDangLe
{
}
