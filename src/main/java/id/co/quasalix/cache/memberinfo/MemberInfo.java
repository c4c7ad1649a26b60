package id.co.quasalix.cache.memberinfo;

public class MemberInfo  {
    public MemberInfoItem memberInfo;

    /**
     * Always leaves memberInfo non-null, even when src holds none; nothing is copied then.
     */
    public void copy(MemberInfo src){
        if(memberInfo==null){
            memberInfo = new MemberInfoItem();
        }
        if(src.memberInfo==null){
            return;
        }
        memberInfo.copy(src.memberInfo);
    }

    /**
     * Logged in only when an item exists with a non-empty name.
     */
    public boolean isLogged(){
        if(memberInfo==null){
            return false;
        }
        if(memberInfo.name==null){
            return false;
        }
        return memberInfo.name.length()>0;
    }

}
