/*
 * Carries one module's load timings as nullable Long start/end pairs, one pair per step from
 * version config through render, plus a load type. Several setter and getter names alias the same
 * pair: the page-side names, the ReactNativeUtils step names and the raw field getters all read or
 * write the same fields. A span is computed as end minus start from a matching getter pair, and a
 * pair never set stays null.
 */
package com.ixlalor.store.react.base.entity;

/**
 * Timings of one bundle load, reported by ReactNativeReportUtils. The page-side setters fill the
 * report's spans: start/end = hot-load total, bundleLoad = load bundle, download = download zip,
 * reactStart/loadEnd = load bundle (fragments), render = kept for the page.
 */
public class RnDataReportEntity {
    /**
     * Fixed at construction; every other value can be set again at any time.
     */
    private final String moduleName;
    private String loadType;
    /**
     * Boxed Long so an unset time stays null instead of reading as 0.
     */
    private Long versionConfigStartTime;
    private Long versionConfigEndTime;
    private Long getLatestStartTime;
    private Long getLatestEndTime;
    private Long downloadZipStartTime;
    private Long downloadZipEndTime;
    private Long unzipStartTime;
    private Long unzipEndTime;
    private Long saveFileStartTime;
    private Long saveFileEndTime;
    private Long loadBundleStartTime;
    private Long loadBundleEndTime;
    private Long hotloadTotalStartTime;
    private Long hotloadTotalEndTime;
    private Long renderStartTime;
    private Long renderEndTime;

    public RnDataReportEntity(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    /**
     * Both setStartTime and setLoadStartTime write this field, so the last call wins.
     */
    public void setStartTime(long time) {
        hotloadTotalStartTime = time;
    }

    public void setEndTime(long time) {
        hotloadTotalEndTime = time;
    }

    /**
     * Shares its field with setReactStartTime, e.g. setBundleLoadStartTime(1000) followed by
     * setReactStartTime(1200) leaves 1200.
     */
    public void setBundleLoadStartTime(long time) {
        loadBundleStartTime = time;
    }

    public void setBundleLoadEndTime(long time) {
        loadBundleEndTime = time;
    }

    /**
     * Page-side alias of setBundleLoadStartTime, used by fragments.
     */
    public void setReactStartTime(long time) {
        loadBundleStartTime = time;
    }

    /**
     * Writes loadBundleEndTime, the same field as setBundleLoadEndTime.
     */
    public void setLoadEndTime(long time) {
        loadBundleEndTime = time;
    }

    /**
     * Takes a primitive, so it cannot reset the time to null; the Long setters below can.
     */
    public void setDownloadStartTime(long time) {
        downloadZipStartTime = time;
    }

    public void setDownloadEndTime(long time) {
        downloadZipEndTime = time;
    }

    public void setRenderStartTime(long time) {
        renderStartTime = time;
    }

    public void setRenderEndTime(long time) {
        renderEndTime = time;
    }

    /**
     * Accepts null, which clears a time that was already set.
     */
    public void setVersionConfigStartTime(Long time) {
        versionConfigStartTime = time;
    }

    public void setVersionConfigEndTime(Long time) {
        versionConfigEndTime = time;
    }

    public void setUnzipStartTime(Long time) {
        unzipStartTime = time;
    }

    public void setUnzipEndTime(Long time) {
        unzipEndTime = time;
    }

    public void setSaveFileStartTime(Long time) {
        saveFileStartTime = time;
    }

    public void setSaveFileEndTime(Long time) {
        saveFileEndTime = time;
    }

    public void setGetLatestStartTime(Long time) {
        getLatestStartTime = time;
    }

    public void setGetLatestEndTime(Long time) {
        getLatestEndTime = time;
    }

    /**
     * Unboxing a null from these getters, as in getLoadBundleEndTime() - getLoadBundleStartTime(),
     * throws NullPointerException; with times 1000 and 1350 the span is 350.
     */
    public Long getVersionConfigStartTime() { return versionConfigStartTime; }
    public Long getVersionConfigEndTime() { return versionConfigEndTime; }
    public Long getGetLatestStartTime() { return getLatestStartTime; }
    public Long getGetLatestEndTime() { return getLatestEndTime; }
    public Long getDownloadZipStartTime() { return downloadZipStartTime; }
    public Long getDownloadZipEndTime() { return downloadZipEndTime; }
    public Long getUnzipStartTime() { return unzipStartTime; }
    public Long getUnzipEndTime() { return unzipEndTime; }
    public Long getSaveFileStartTime() { return saveFileStartTime; }
    public Long getSaveFileEndTime() { return saveFileEndTime; }
    public Long getLoadBundleStartTime() { return loadBundleStartTime; }
    public Long getLoadBundleEndTime() { return loadBundleEndTime; }
    public Long getHotloadTotalStartTime() { return hotloadTotalStartTime; }
    public Long getHotloadTotalEndTime() { return hotloadTotalEndTime; }
    /**
     * setRenderStartTime and setRenderEndTime are the only writers of these two fields.
     */
    public Long getRenderStartTime() { return renderStartTime; }
    public Long getRenderEndTime() { return renderEndTime; }

    /**
     * A third writer of hotloadTotalStartTime, alongside setStartTime.
     */
    public void setLoadStartTime(long time) { hotloadTotalStartTime = time; }
    // ReactNativeUtils' steps: local version lookup = get latest, config request = version config,
    // download = download zip, patch = save file
    public Long getLocalVersionStartTime() { return getLatestStartTime; }
    public void setLocalVersionStartTime(Long time) { getLatestStartTime = time; }
    public Long getLocalVersionEndTime() { return getLatestEndTime; }
    public void setLocalVersionEndTime(Long time) { getLatestEndTime = time; }
    public Long getConfigRequestStartTime() { return versionConfigStartTime; }
    public void setConfigRequestStartTime(Long time) { versionConfigStartTime = time; }
    public Long getConfigRequestEndTime() { return versionConfigEndTime; }
    public void setConfigRequestEndTime(Long time) { versionConfigEndTime = time; }
    /**
     * No Long setters pair with these; setDownloadStartTime and setDownloadEndTime above take long
     * and write the same fields.
     */
    public Long getDownloadStartTime() { return downloadZipStartTime; }
    public Long getDownloadEndTime() { return downloadZipEndTime; }
    /**
     * Read and written through saveFileStartTime and saveFileEndTime, so getSaveFileStartTime sees
     * the same value.
     */
    public Long getPatchStartTime() { return saveFileStartTime; }
    public void setPatchStartTime(Long time) { saveFileStartTime = time; }
    public Long getPatchEndTime() { return saveFileEndTime; }
    public void setPatchEndTime(Long time) { saveFileEndTime = time; }
}
