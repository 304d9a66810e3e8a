/*
 * Base share payload whose platform selects the channel that ShareImpl dispatches to.
 */
package com.heytap.store.platform.share

abstract class ShareEntity constructor(val platform: SharePlatform?)
