package com.un.base.bean

/**
 * One floating window of /encryptBack/ws/suspended/window/list.
 */
class FloatingWindowData
