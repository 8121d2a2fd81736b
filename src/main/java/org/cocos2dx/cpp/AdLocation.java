/*
 * An enum with no constants, so only null can fill this type.
 */
package org.cocos2dx.cpp;

public enum AdLocation
{
}
