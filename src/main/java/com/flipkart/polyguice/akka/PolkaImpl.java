/*
 * Creates top-level actors on an ActorSystem, has the component context inject each new actor
 * instance before it runs, and caches the refs by name. Actors can also be found by path, and
 * messages can be scheduled to them by path with no sender. Path lookups block the caller, and
 * delays and intervals are milliseconds.
 */
package com.flipkart.polyguice.akka;

import java.time.Duration;
import java.util.concurrent.ConcurrentHashMap;

import akka.actor.Actor;
import akka.actor.ActorRef;
import akka.actor.ActorSystem;
import akka.actor.Cancellable;
import akka.actor.Props;

import com.flipkart.polyguice.core.ComponentContext;

/**
 * Polka on a given actor system, injecting each actor it creates; delays are milliseconds.
 */
public class PolkaImpl implements Polka {
    private ActorSystem system;
    private PolyguiceExtension extension;
    /**
     * Refs from the named factory method, keyed by actor name; path lookups neither read nor fill
     * this map.
     */
    private ConcurrentHashMap<String, ActorRef> actors = new ConcurrentHashMap<>();

    public PolkaImpl(ActorSystem system, ComponentContext ctxt) {
        this.system = system;
        extension = new PolyguiceExtension(ctxt);
    }

    @Override
    public ActorRef getActor(String actorPath) {
        // Waits up to five seconds for the path to resolve, and join throws a CompletionException
        // if it does not.
        return system.actorSelection(actorPath).resolveOne(Duration.ofSeconds(5)).toCompletableFuture().join();
    }

    @Override
    public ActorRef getActor(String actorName, Props props) {
        // computeIfAbsent returns the cached ref for a repeated name, so actorOf runs once per
        // name; the actor is created under /user with that name, with the deploy settings of the
        // given props.
        return actors.computeIfAbsent(actorName, name -> system.actorOf(Props.create(Actor.class, () -> {
            Actor actor = props.newActor();
            // Injection happens inside the creator, so it runs on each new instance, restarts
            // included, before the actor gets any message.
            extension.inject(actor);
            return actor;
        }).withDeploy(props.deploy()), name));
    }

    @Override
    public void removeActor(String actorName) {
        // Only the cache entry goes; the actor keeps running, so asking for the same name again
        // makes actorOf fail while it lives.
        actors.remove(actorName);
    }

    @Override
    public Cancellable schedule(long initialDelay, long interval, String actor, Object message) {
        // The actor argument is a path, resolved now with the same blocking lookup; a fixed delay
        // means each interval is counted after the previous send.
        return system.scheduler().scheduleWithFixedDelay(Duration.ofMillis(initialDelay), Duration.ofMillis(interval),
                getActor(actor), message, system.dispatcher(), null);
    }

    @Override
    public Cancellable runOnce(long initialDelay, String actor, Object message) {
        return system.scheduler().scheduleOnce(Duration.ofMillis(initialDelay), getActor(actor), message,
                system.dispatcher(), null);
    }
}
