/*
 * Three states of an operation: in progress, succeeded or failed.
 */
package art.splashy.splashy.data.models.helper;

public enum Status {
    RUNNING,
    SUCCESS,
    FAILED
}
