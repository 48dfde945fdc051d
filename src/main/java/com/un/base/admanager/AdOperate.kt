/*
 * Declares an empty interface in the ad manager package.
 */
package com.un.base.admanager

interface AdOperate {}
