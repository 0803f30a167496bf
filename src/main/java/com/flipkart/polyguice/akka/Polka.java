package com.flipkart.polyguice.akka;

import akka.actor.ActorRef;
import akka.actor.Cancellable;
import akka.actor.Props;

import com.flipkart.polyguice.core.Bindable;

/**
 *
 * The entry point for all the actor life cycle management and associated features supported by
 * Polyguice.
 *
 */
@Bindable
public interface Polka {
    /**
     * The key with which the actor system to be used with Polyguice is registered.
     */
    public static final String KEY_ACTOR_SYSTEM = "key.actorsystem";

    /**
     * Resolves and returns a reference to actor for the given path.
     * @param actorPath
     */
    ActorRef getActor(String actorPath);

    /**
     * Instantiates, creates and reuses new actor for the given actor name. If actor with {@code actorName} already
     * existst, the same is returned.
     * @param actorName
     * @param props
     */
    ActorRef getActor(String actorName, Props props);

    /**
     * Removes an entry for actor corredponding to the given name.
     * @param actorName
     */
    void removeActor(String actorName);

    /**
     * Schedule given {@code message} to be sent to {@code actor} repeatedly with {@code interval} delay
     * @param initialDelay
     * @param interval
     * @param actor
     * @param message
     */
    Cancellable schedule(long initialDelay, long interval, String actor, Object message);

    /**
     * Send given {@code message} to {@code actor} only once after {@code initialDelay}
     * @param initialDelay
     * @param actor
     * @param message
     */
    Cancellable runOnce(long initialDelay, String actor, Object message);
}
