package s4;

/** Stand-in for a Google datatransport internal (R8 name) that the jumble app.dispatch.TaskRunnable (kind 4, event scheduling) calls: the task that persists a decorated event for its context. */
public final class b_2 implements Runnable {
    public final oe.a_2 scheduler;
    public final je.q_2 context;
    public final je.l_2 event;

    public b_2(oe.a_2 scheduler, je.q_2 context, je.l_2 event) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    @Override
    public void run() {
    }
}
