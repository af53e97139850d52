package co.torvalix.lib.common.v2.assist.message

import java.io.Serializable

/** What a team present message (pack type 51) carries; the chat shows only who sent it. */
class TeamGiftAttachmentData : Serializable
