/*
 * Copies business account fields one to one between BusinessJson and BusinessInfo in both
 * directions, with numeric fields narrowed on the way in.
 */
package com.welmevia.data.mapper

import com.google.common.base.Strings
import com.welmevia.api.json.BusinessJson
import com.welmevia.data.model.BusinessInfo

class BusinessInfoMapper : Mapper<BusinessInfo, BusinessJson> {

    override fun unmarshal(businessJson: BusinessJson): BusinessInfo {
        val businessInfo = BusinessInfo()
        // Each toInt here, for level, domainId and the four counters, converts the JSON value to
        // the Int the model stores. marshal below writes those Ints back without any conversion.
        businessInfo.level = businessJson.level.toInt()
        businessInfo.domainName = businessJson.domainName
        businessInfo.domainId = businessJson.domainId.toInt()
        businessInfo.licensesNumber = businessJson.licensesNumber.toInt()
        businessInfo.licensesUsed = businessJson.licensesUsed.toInt()
        businessInfo.numberOfProjects = businessJson.numberOfProjects.toInt()
        businessInfo.numberOfItems = businessJson.numberOfItems.toInt()
        businessInfo.numberOfArchived = businessJson.numberOfArchived.toInt()
        businessInfo.isPremium = businessJson.isPremium
        businessInfo.invitationLink = businessJson.invitationLink
        businessInfo.emailInbox = businessJson.emailInbox
        // Guava's nullToEmpty turns a missing group id into an empty string, so the model never
        // holds null here. marshal then sends an empty string, not null, for this field.
        businessInfo.everyoneGroupId = Strings.nullToEmpty(businessJson.everyoneGroupId)
        businessInfo.title = businessJson.title
        return businessInfo
    }

    /**
     * Mirrors unmarshal field for field. A field added to only one direction is lost on a round
     * trip.
     */
    override fun marshal(businessInfo: BusinessInfo): BusinessJson {
        val businessJson = BusinessJson()
        businessJson.level = businessInfo.level
        businessJson.domainName = businessInfo.domainName
        businessJson.domainId = businessInfo.domainId
        businessJson.licensesNumber = businessInfo.licensesNumber
        businessJson.licensesUsed = businessInfo.licensesUsed
        businessJson.numberOfProjects = businessInfo.numberOfProjects
        businessJson.numberOfItems = businessInfo.numberOfItems
        businessJson.numberOfArchived = businessInfo.numberOfArchived
        businessJson.isPremium = businessInfo.isPremium
        businessJson.invitationLink = businessInfo.invitationLink
        businessJson.emailInbox = businessInfo.emailInbox
        businessJson.everyoneGroupId = businessInfo.everyoneGroupId
        businessJson.title = businessInfo.title
        return businessJson
    }

}
