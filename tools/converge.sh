#!/bin/bash
# Recomputes the pom's exclude list: compiles (a pom copy with the list inlined, .pom-conv.xml), adds the files with
# errors and, with CASCADE=1, the files that use what they declare (tools/cascade.py), until the build passes.
# Usage from the project root: ROOT=$PWD CASCADE=1 EX=/tmp/excl.txt tools/converge.sh; then copy .pom-conv.xml to pom.xml.
# find the set of files that compile: exclude failing files until the build passes (pom copy with the list inlined)
BD=${BD:-/tmp/conv-target}
EX=${EX:-/tmp/conv-excl.txt}
touch $EX
cd ${ROOT:-/work/main}
for i in $(seq 1 25); do
  python3 - "$EX" <<'PY'
import re,sys
ex=[l.strip().replace('$','?') for l in open(sys.argv[1]) if l.strip()]
t=open('pom.xml').read()
m=re.search(r'(<build.excludes>)(.*?)(</build.excludes>)',t,re.S)
base=m.group(2).strip().rstrip(',')
t=t[:m.start(2)]+'\n      '+base+(',\n      '+',\n      '.join(ex) if ex else '')+'\n    '+t[m.end(2):]
open('.pom-conv.xml','w').write(t)
PY
  # drop the app classes of the last round (all newer than the newest R class), so excluded files leave no stale classes
  newest=$(find $BD/classes -name 'R.class' -printf '%T@ %p\n' 2>/dev/null | sort -n | tail -1 | cut -d' ' -f2)
  [ -n "$newest" ] && find $BD/classes -name '*.class' -newer "$newest" -delete
  mvn -B -f .pom-conv.xml compile -Dbuild.dir=$BD > /tmp/conv-round.log 2>&1
  rc=$?
  if [ $rc = 0 ]; then echo "round $i: OK ($(wc -l < $EX) excluded)"; exit 0; fi
  new=$( (grep -oE "^\[ERROR\] (file://)?$BD/build-src/[^:]+\.(kt|java)" /tmp/conv-round.log | sed -E "s#^\[ERROR\] (file://)?$BD/build-src/##") | sort -u)
  if [ -z "$new" ]; then echo "round $i: failed with no file errors"; tail -30 /tmp/conv-round.log; exit 1; fi
  echo "$new" > /tmp/conv-new.txt
  echo "$new" >> $EX; sort -u -o $EX $EX
  [ -n "$CASCADE" ] && python3 $(dirname "$0")/cascade.py ${ROOT:-/work/main} $EX /tmp/conv-new.txt
  echo "round $i: +$(echo "$new" | wc -l) -> $(wc -l < $EX) excluded"
done
