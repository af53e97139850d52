/*
 * Exposes the referral view-model name through a Dagger Factory type, passing the value through
 * NonNullUtils.checkNotNull first.
 */
package unnamed;

import dagger.internal.Factory;

public abstract class ReferralViewModelNameProvider implements Factory
{
    public static String get(){
        return (String) NonNullUtils.checkNotNull(ViewModelNames3.getReferralViewModelName());
    }
}
