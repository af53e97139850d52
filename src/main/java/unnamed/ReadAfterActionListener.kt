package unnamed

/** The read-after upload screen's actions from its challenge sheet (ReadAfterChallengeDialogScene): share, open the challenge page, close. */
interface ReadAfterActionListener {
    fun onShare()

    fun onOpenWeb()

    fun onClose()
}
