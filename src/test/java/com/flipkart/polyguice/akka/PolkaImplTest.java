/*
 * Drives one PolkaImpl through creating, caching, path lookup, one-shot and repeated scheduling,
 * and removal. A Recorder actor reports each message into a shared queue.
 */
package com.flipkart.polyguice.akka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.LinkedBlockingQueue;

import akka.actor.AbstractActor;
import akka.actor.ActorRef;
import akka.actor.ActorSystem;
import akka.actor.InvalidActorNameException;
import akka.actor.Props;

import org.junit.Test;

/**
 * Runs every Polka job through PolkaImpl.
 */
public class PolkaImplTest {
    /**
     * Static so the test can read what the actor saw; take blocks until a message arrives, and the
     * test timeout limits that wait.
     */
    static LinkedBlockingQueue<Object> received = new LinkedBlockingQueue<>();

    static class Recorder extends AbstractActor {
        boolean injected;

        @Override
        public Receive createReceive() {
            // Pushes a marker string instead of the message if injection never set the flag, so
            // the equality checks fail.
            return receiveBuilder().matchAny(m -> received.add(injected ? m : "not injected")).build();
        }
    }

    @Test(timeout = 9000)
    public void createsInjectsFindsSchedulesAndRemovesActors() throws Exception {
        // The context here only sets the Recorder flag, which proves that the factory injects each
        // instance it creates.
        Polka polka = new PolkaImpl(ActorSystem.create(), target -> ((Recorder) target).injected = true);
        Props props = Props.create(Recorder.class);
        ActorRef ref = polka.getActor("rec", props);
        assertSame(ref, polka.getActor("rec", props));
        // The path is /user/rec because getActor creates a top-level actor under the user
        // guardian.
        assertEquals(ref, polka.getActor("/user/rec"));
        polka.runOnce(0, "/user/rec", 1);
        assertEquals(1, received.take());
        polka.schedule(0, 10, "/user/rec", 2);
        assertEquals(2, received.take());
        // A second 2 shows the schedule repeats every 10 ms.
        assertEquals(2, received.take());
        polka.removeActor("rec");
        // After removal the old actor still holds the name, so creating it again throws.
        assertThrows(InvalidActorNameException.class, () -> polka.getActor("rec", props));
    }
}
