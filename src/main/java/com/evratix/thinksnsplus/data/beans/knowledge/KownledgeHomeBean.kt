/*
 * Groups three optional knowledge sections, free, paid and new; any of them may be null.
 */
package com.evratix.thinksnsplus.data.beans.knowledge

data class KownledgeHomeBean(
        var free:KownledgeBean?=null,
        var paid:KownledgeBean?=null,
        var new:KownledgeBean?=null
)
