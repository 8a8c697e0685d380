package com.daldatec.game.terrace91.login;

/**
 * Login of the 91 channel; the UC build never uses it.
 */
public class Terrace91
{
}
