/*
 * Delayed runnable that turns off the build-mark screen's refreshLayout spinner by calling
 * setRefreshing(false).
 */
package unnamed;

class StopRefreshTask implements Runnable {
    final SearchBuildMarkRefreshListener owner;

    StopRefreshTask(SearchBuildMarkRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.refreshLayout.setRefreshing(false);
    }
}
