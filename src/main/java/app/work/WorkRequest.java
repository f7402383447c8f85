/*
 * A unit of work identified by a UUID, carrying a WorkSpec and a set of tags. The Builder starts
 * each request with a random id, a spec naming the worker class, and that class name as the first
 * tag. build() creates the request and rejects expedited work that has unsupported constraints. It
 * then gives the builder a fresh id and a new spec, so the next build() yields a request with a
 * different id.
 */
package app.work;

import android.os.Build;

import androidx.work.ListenableWorker;

import model.WorkSpec;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

@SuppressWarnings("unused")
public abstract class WorkRequest {

    public UUID workId;
    public WorkSpec workSpec;
    public Set<String> tags;

    public WorkRequest(UUID uuid, WorkSpec workSpec2, Set<String> set) {
        this.workId = uuid;
        this.workSpec = workSpec2;
        this.tags = set;
    }

    public String getStringId() {
        return this.workId.toString();
    }

    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {
        public UUID requestId;
        public WorkSpec workSpec;
        public Set<String> tags;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            this.tags = new HashSet();
            this.requestId = UUID.randomUUID();
            this.workSpec = new WorkSpec(requestId.toString(), workerClass.getName());
            String name = workerClass.getName();
            this.tags.add(name);
        }

        public final W build() {
            // build() works only on BasicWorkRequest.Builder instances; any other subclass throws
            // ClassCastException here.
            BasicWorkRequest.Builder builder = (BasicWorkRequest.Builder) this;
            W w = (W) new BasicWorkRequest(builder);
            Constraints constraints = this.workSpec.constraints;
            // Content URI triggers are checked only on API 24 and above; network and storage
            // constraints are not listed, so they stay allowed.
            boolean hasUnsupportedConstraints = (Build.VERSION.SDK_INT >= 24 && constraints.hasContentUriTriggers()) || constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle;
            if (builder.workSpec.expedited && hasUnsupportedConstraints) {
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
            } else {
                // Reached only after validation passes, so a rejected build leaves the builder's
                // id and spec unchanged.
                this.requestId = UUID.randomUUID();
                this.workSpec = new WorkSpec(this.workSpec);
                this.workSpec.id = this.requestId.toString();
                return (W) w;
            }
        }
    }
}
