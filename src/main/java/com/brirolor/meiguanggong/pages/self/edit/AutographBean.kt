package com.brirolor.meiguanggong.pages.self.edit

/**
 * One entry of the signature history.
 */
class AutographBean
