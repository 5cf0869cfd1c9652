/*
 * Event with no fields; its type alone identifies it to subscribers.
 */
package com.welromex.fetaldoppler.eventbus;

public class AppExitEvent {

}
