/*
 * A class without any declared fields, parameters or methods.
 */
package com.brirolor.meiguanggong.bean

class UNServiceAPICheckScan
