/*
 * Data access operations for job records: insert, update, delete, lookup by id, and queries for
 * active, pending, next and per-worker jobs.
 */
package app.jobs;

import java.util.ArrayList;

public interface JobDao {

    void insert(JobRecord jobRecord);

    void delete(JobRecord jobRecord);

    ArrayList getActiveJobs();

    JobRecord getNextJob();

    void update(JobRecord jobRecord);

    ArrayList getJobsByWorkerName(int amount, String workerName);

    ArrayList getPendingJobs();

    void deleteByWorkerName(String workerName);

    JobRecord getJobById(String id);
}
